/*
 * Maps reply 33027 to data.payments.transaction, a list of entries each holding a code, a type, a
 * status and an amount. Any missing level, from data down to the list, leaves its getter returning
 * null.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import java.util.List;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Transaction history reply 33027. Same shape as WithdrawResponse: data.payments.transaction is a
 * list.
 */
public class GetTransactionHistoryResponse extends AbstractResponse {

    @Expose
    private Data data;

    @Override
    public int getID() {
        return 33027;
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
         * Null when the key is missing, not an empty list.
         */
        @Expose
        private List<Transaction> transaction;

        public List<Transaction> getTransaction() {
            return transaction;
        }
    }

    public class Transaction {
        @Expose
        private String code;
        @Expose
        private String type;
        @Expose
        private String status;
        /**
         * A primitive, so an entry without "amount" reads 0.0, the same as a real zero amount.
         */
        @Expose
        private double amount;

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public double getAmount() {
            return amount;
        }
    }
}
