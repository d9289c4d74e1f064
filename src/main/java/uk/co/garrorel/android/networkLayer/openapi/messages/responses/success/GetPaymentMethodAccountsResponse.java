/*
 * Maps reply 33012 through nested inner classes: data, then payments, then a list of methods, each
 * with a code and a list of accounts whose specificParams hold an account id and an expiration
 * date. A level missing from the JSON leaves its getter returning null, so a reader must check
 * each step on the way down.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import java.util.List;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Reply 33012: data.payments.method is a list of payment methods, each with its accounts.
 */
public class GetPaymentMethodAccountsResponse extends AbstractResponse {

	@Expose
	private Data data;

	@Override
	public int getID() {
		return 33012;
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
		 * A missing "method" key leaves null, not an empty list.
		 */
		@Expose
		private List<Method> method;

		public List<Method> getMethod() {
			return method;
		}
	}

	public class Method {
		@Expose
		private String code;
		@Expose
		private List<Account> account;

		public String getCode() {
			return code;
		}

		public List<Account> getAccount() {
			return account;
		}
	}

	public class Account {
		@Expose
		private String code;
		/**
		 * Boxed, so a missing key stays null.
		 */
		@Expose
		private Boolean isDefault;
		@Expose
		private SpecificParams specificParams;

		public String getCode() {
			return code;
		}

		public Boolean getIsDefault() {
			return isDefault;
		}

		public SpecificParams getSpecificParams() {
			return specificParams;
		}
	}

	public class SpecificParams {
		@Expose
		private String accountId;
		/**
		 * Stays the string sent; nothing here parses it as a date.
		 */
		@Expose
		private String expirationDate;

		public String getAccountId() {
			return accountId;
		}

		public String getExpirationDate() {
			return expirationDate;
		}
	}
}
