package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import java.util.List;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Deposit reply 33015. Same shape as WithdrawResponse: data.payments.transaction is a list.
 */
public class DepositResponse extends AbstractResponse {

	@Expose
	private Data data;

	@Override
	public int getID() {
		return 33015;
	}

	public Data getData() {
		return data;
	}

	public class Data {
		@Expose
		private Payments payments;

		public Payments getPayments() {
			return payments;
		}
	}

	public class Payments {
		/**
		 * Key must be "transaction" holding a JSON array; a missing key leaves null.
		 */
		@Expose
		private List<Transaction> transaction;

		public List<Transaction> getTransaction() {
			return transaction;
		}
	}

	public class Transaction {
	}

}
