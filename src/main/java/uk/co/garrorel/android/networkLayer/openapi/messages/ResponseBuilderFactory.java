/*
 * Turns a raw JSON message string into a typed response object by reading its integer "ID" field
 * and using that number to choose the class Gson deserializes into. The static table maps each ID
 * to a small factory whose only job is to return the target class. getMessage reads the same
 * string twice, first with org.json to get the ID and then with Gson to build the whole object.
 * Success replies, error replies and server-pushed notifications all go through this one table, so
 * callers get back an AbstractResponse and tell them apart by its runtime type. An ID with no
 * registered class, or a string whose ID can't be read, ends in a RuntimeException rather than a
 * null result.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.CancelWithdrawErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.ChangePasswordErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.CheckUsernameAvailabilityErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.CreatePlayerInfoErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.DepositErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.ForgotPasswordErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.ForgotUsernameErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.GetDynamicBalancesErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.GetPaymentMethodAccountsErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.GetPlayerInfoErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.GetPlayerLimitInfoErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.GetTemporaryAuthTokenErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.GetTransactionHistoryErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.LoginErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.OpenApiError;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.RegisterPaymentMethodAccountErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.ServerConnectionError;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.SessionLimitsErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.SetPlayerDepositLimitErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.UMSServerDisconnectedNotification;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.WithdrawErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.notification.LogoutNotification;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.notification.TermsAndConditionsNotification;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.CancelWithdrawResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.ChangePasswordNotificationResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.ChangePasswordResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.CheckUsernameAvailabilityResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.CreatePlayerInfoResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.DepositPaypalResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.DepositResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.ForgotPasswordResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.ForgotUsernameResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetDynamicBalancesNotificationResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetPaymentMethodAccountsResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetPlayerInfoResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetPlayerLimitInfoResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetTemporaryAuthTokenResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetTransactionHistoryResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.LoginResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.LogoutResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.PongResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.RegisterPaymentMethodAccountResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.SessionLimitsResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.SetPlayerDepositLimitResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.WithdrawResponse;

/**
 * Every member is static, so the table is built once, when the class is first initialized. After
 * that each call only reads it and never changes it.
 */
public class ResponseBuilderFactory {

    /**
     * Message of the RuntimeException thrown by getMessage. An unknown ID, the -1 entry and an
     * unreadable ID all produce this same text, so the message alone doesn't say which case
     * occurred.
     */
    private static final String NO_FACTORY_ERROR = "No factory for response";

    /**
     * One Gson instance serves every call. Each fromJson call is given the string and the target
     * class directly, so this object carries nothing from one message to the next.
     */
    private static Gson gson = new Gson();

    /**
     * Sits between an ID and its response class. Each entry below is an anonymous implementation
     * that returns a fixed class. getMessage asks it twice per message, once for the null check
     * and once for the Gson call, and both answers agree because every entry returns a constant.
     */
    private interface IMessageFactory {
        Class<? extends AbstractResponse> getClassName();
    }

    /**
     * Keyed by the message ID as a primitive int. SparseArray keeps its keys sorted and finds them
     * by binary search, and get returns null for a key that was never put. The anonymous
     * subclass's instance initializer fills the table during construction, so the order of the put
     * calls doesn't affect lookups, but a repeated key replaces the earlier value.
     */
    private static final SparseArray<IMessageFactory> factoryMap =
            new SparseArray<IMessageFactory>() {
                {
                    // Example trace: the text {"ID":18} yields ID 18, the lookup finds this entry,
                    // and Gson deserializes the text as a PongResponse.
                    put(18, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return PongResponse.class;
                        }
                    });
                    // Same key as the entry above. SparseArray.put overwrites, so the table ends
                    // up holding this one factory for 18, and the result is PongResponse either
                    // way.
                    put(18, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return PongResponse.class;
                        }
                    });
                    // A successful login arrives under 31002 and a failed one under 31009. The
                    // result class is chosen by the ID alone, not by any field inside the body.
                    put(31002, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return LoginResponse.class;
                        }
                    });
                    put(31009, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return LoginErrorResponse.class;
                        }
                    });
                    // ID 0 is a separate key from -1. A message whose ID is missing or unparseable
                    // therefore never reaches this entry, because getMessage keeps -1 in that
                    // case.
                    put(0, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return ServerConnectionError.class;
                        }
                    });
                    // A second key that yields LoginErrorResponse. getMessage treats keys 666 and
                    // 31009 identically, so both produce the same class.
                    put(666, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return LoginErrorResponse.class;
                        }
                    });
                    put(31014, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return LogoutResponse.class;
                        }
                    });
                    put(31029, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return ChangePasswordResponse.class;
                        }
                    });
                    put(31030, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return ChangePasswordErrorResponse.class;
                        }
                    });
                    // The success and error IDs for this request lie in different ranges (31004
                    // and 33007), so an error ID can't be found by adding one to the success ID.
                    put(31004, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return CheckUsernameAvailabilityResponse.class;
                        }
                    });
                    put(33007, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return CheckUsernameAvailabilityErrorResponse.class;
                        }
                    });
                    // The error ID 33006 is also far from its success ID 31008 below. Each pair
                    // has to be read from the table rather than worked out from the other ID.
                    put(33006, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return CreatePlayerInfoErrorResponse.class;
                        }
                    });
                    put(31008, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return CreatePlayerInfoResponse.class;
                        }
                    });
                    // These four entries pair 35521 with 35522 and 31059 with 31060. Here each
                    // error ID is one more than its success ID.
                    put(35521, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return ForgotUsernameResponse.class;
                        }
                    });
                    put(31059, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return ForgotPasswordResponse.class;
                        }
                    });
                    put(35522, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return ForgotUsernameErrorResponse.class;
                        }
                    });
                    put(31060, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return ForgotPasswordErrorResponse.class;
                        }
                    });
                    // Kept apart from the 31029 reply above. Both are success types, but they
                    // deserialize into different classes.
                    put(31012, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return ChangePasswordNotificationResponse.class;
                        }
                    });
                    // Notification classes share the table with replies. Nothing in getMessage
                    // tells a pushed message from an answer to a request; only the ID decides.
                    put(31010, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return TermsAndConditionsNotification.class;
                        }
                    });
                    put(33004, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return LogoutNotification.class;
                        }
                    });
                    // Balance updates come as a notification-style success under 31021, with its
                    // error under 31025, four IDs later rather than one.
                    put(31021, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetDynamicBalancesNotificationResponse.class;
                        }
                    });
                    put(31025, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetDynamicBalancesErrorResponse.class;
                        }
                    });
                    put(33009, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return RegisterPaymentMethodAccountResponse.class;
                        }
                    });
                    put(33010, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return RegisterPaymentMethodAccountErrorResponse.class;
                        }
                    });
                    // For deposits the success ID 33015 is one above the error ID 33014, the
                    // reverse of most neighbouring pairs.
                    put(33015, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return DepositResponse.class;
                        }
                    });
                    put(33014, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return DepositErrorResponse.class;
                        }
                    });
                    // The payment-account list pairs 33012 with the error under 33013 below. The
                    // disconnect notification is registered between them, which has no effect on
                    // lookup.
                    put(33012, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetPaymentMethodAccountsResponse.class;
                        }
                    });
                    put(34001, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return UMSServerDisconnectedNotification.class;
                        }
                    });
                    put(33013, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetPaymentMethodAccountsErrorResponse.class;
                        }
                    });

                    // Limit information uses 31038 for success and 31039 for error. Player
                    // information uses 31083 and 31084. The entries are interleaved, but the keys
                    // stay unique.
                    put(31038, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetPlayerLimitInfoResponse.class;
                        }
                    });
                    put(31083, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetPlayerInfoResponse.class;
                        }
                    });

                    put(31084, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetPlayerInfoErrorResponse.class;
                        }
                    });

                    put(31039, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetPlayerLimitInfoErrorResponse.class;
                        }
                    });

                    // The deposit-limit setter's success is 31035, and its error entry, 31036, is
                    // registered further down.
                    put(31035, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return SetPlayerDepositLimitResponse.class;
                        }
                    });

                    // Transaction history pairs 33027 with its error under 33028.
                    put(33027, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetTransactionHistoryResponse.class;
                        }
                    });

                    put(33028, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetTransactionHistoryErrorResponse.class;
                        }
                    });

                    put(31036, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return SetPlayerDepositLimitErrorResponse.class;
                        }
                    });
                    // Withdraw (33018/33019), session limits (31049/31050) and cancel-withdraw
                    // (33021/33022) each keep their error one ID above their success.
                    put(33018, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return WithdrawResponse.class;
                        }
                    });
                    put(33019, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return WithdrawErrorResponse.class;
                        }
                    });
                    put(31049, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return SessionLimitsResponse.class;
                        }
                    });
                    put(31050, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return SessionLimitsErrorResponse.class;
                        }
                    });
                    put(33021, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return CancelWithdrawResponse.class;
                        }
                    });
                    put(33022, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return CancelWithdrawErrorResponse.class;
                        }
                    });
                    // The temporary auth token reply and its error use 30002 and 30003, the only
                    // keys in the 30000s.
                    put(30002, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetTemporaryAuthTokenResponse.class;
                        }
                    });
                    put(30003, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return GetTemporaryAuthTokenErrorResponse.class;
                        }
                    });

                    // -1 is also the value getMessage keeps when the ID cannot be read. This entry
                    // returns a null class, so such messages reach the no-factory branch.
                    put(-1, new IMessageFactory() {
                        @Override
                        public Class getClassName() {
                            return null;
                        }
                    });

                    // A second deposit success class under its own ID, separate from the 33015
                    // DepositResponse entry. The choice between the two depends only on the ID the
                    // message carries.
                    put(33029, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return DepositPaypalResponse.class;
                        }
                    });
                    // ID 10 maps to OpenApiError. Like ID 0, it is a small key outside the
                    // numbered request ranges.
                    put(10, new IMessageFactory() {
                        @Override
                        public Class<? extends AbstractResponse> getClassName() {
                            return OpenApiError.class;
                        }
                    });
                }
            };

    /**
     * Returns a new object of the class registered for the message's ID, filled by Gson from the
     * whole string. Example: for {"ID":33018,...} the first pass reads 33018, the lookup returns
     * the WithdrawResponse factory, and Gson builds a WithdrawResponse from the same text. For
     * {"ID":99} get returns null and a RuntimeException is thrown.
     */
    public static AbstractResponse getMessage(final String messageJson) {

        // Starting at -1 sends a failed parse to the -1 entry. Starting at 0 instead would match
        // the ServerConnectionError entry and hand back a real object for unreadable input.
        int ID = -1;
        try {
            // Builds a JSONObject from the string through the New Relic instrumentation wrapper.
            // The object is used only to read the ID and is dropped afterwards.
            JSONObject messageObject = JSONObjectInstrumentation.init(messageJson);
            // getInt throws JSONException when the key is absent or its value can't be read as an
            // int. A message without an ID therefore lands in the catch, just as malformed JSON
            // does.
            ID = messageObject.getInt("ID");
        } catch (JSONException jsonException) {
            // The failure is only logged, and the full message text goes into the log. Execution
            // continues with ID still -1, so the lookup below decides the outcome.
            Timber.e("Failed to parse ID in json %s ", messageJson);
        }

        // get returns null for any ID that has no entry, including a well-formed ID the table
        // doesn't know.
        IMessageFactory messageFactory = factoryMap.get(ID);

        // Two cases lead here: no entry for the ID, or the -1 entry, whose class is null. The
        // exception is unchecked and is not caught in this class, so it reaches the caller.
        if (messageFactory == null || messageFactory.getClassName() == null) {
            throw new RuntimeException(NO_FACTORY_ERROR);
        } else {
            // The string is parsed a second time, now by Gson into the chosen class. Gson skips
            // JSON fields the class doesn't declare, and its own parse exceptions are not caught
            // here.
            return GsonInstrumentation.fromJson(gson, messageJson, messageFactory.getClassName());
        }
    }
}
