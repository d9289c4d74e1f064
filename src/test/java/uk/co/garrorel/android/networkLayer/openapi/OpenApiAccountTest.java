/*
 * Logs in once in setUp, then sends account requests through OpenApi and waits on each model's
 * response status before asserting. BalanceModel, DepositModel and TransactionModel are created by
 * the test before their requests are sent, so their reply handlers already exist when the replies
 * arrive. Limits and player info come from the user model of the DataModel that StubNetwork holds.
 * The second test also checks that a request sent after logout ends as an error.
 */
package uk.co.garrorel.android.networkLayer.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.models.AuthorizationModel.ModelStatus;
import uk.co.garrorel.android.networkLayer.openapi.models.BalanceModel;
import uk.co.garrorel.android.networkLayer.openapi.models.BaseModel;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetTransactionHistoryResponse;
import uk.co.garrorel.android.networkLayer.openapi.models.DepositModel;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPlayerInfoModel;
import uk.co.garrorel.android.networkLayer.openapi.models.TransactionModel;

/**
 * Account calls of the library that the app does not wire: balances, a deposit, limits, a
 * withdrawal and the transaction history, player info. The app's UserModel has no balance,
 * deposit or transaction model, so this caller builds its own; building a model registers its
 * reply handlers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenApiAccountTest {

    private StubNetwork mNetwork;
    private OpenApi mOpenApi;
    /**
     * Gives access to the models wired into the DataModel: authorization, player limits and player
     * info.
     */
    private IUserModel mUserModel;
    private BalanceModel mBalance;
    private DepositModel mDeposit;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
        mOpenApi = mNetwork.module.provideOpenApi(mNetwork.dataModel, mNetwork.endpoints, mNetwork.app,
                mNetwork.networkLayer, mNetwork.preferences);
        mUserModel = mNetwork.dataModel.getUserModel();
        // Created in setUp, before any request, so balance and deposit replies have handlers in
        // every test.
        mBalance = new BalanceModel();
        mDeposit = new DepositModel();
        mOpenApi.sendLoginRequest("jsmith", "Secret123");
        // Every test therefore begins logged in as "jsmith".
        StubNetwork.await("login", () -> mUserModel.getAuthorizationModel().getModelStatus() == ModelStatus.LOGGED_IN);
    }

    @After
    public void tearDown() {
        mNetwork.stop();
    }

    @Test
    public void balanceDeclinedDepositAndLimits() {
        // The same TYPE_CASINO_GAMING key is used for the request and for the lookup; the amount
        // comes back as the string "42.50".
        mOpenApi.sendGetDynamicBalanceRequest(BalanceModel.TYPE_CASINO_GAMING);
        StubNetwork.await("balance", () -> mBalance.getResponseStatus() == BaseModel.SUCCESS);
        assertEquals("42.50", mBalance.getBalance(BalanceModel.TYPE_CASINO_GAMING).getAmount());

        // Depositing 150 is expected to be declined: the wait is for ERROR status, and the code
        // must equal PAYMENTS_LIMITS_ERROR_CODE.
        mOpenApi.sendDepositRequest("VISA", "ACC-1", "123", "12/29", 150, true);
        StubNetwork.await("deposit reply", () -> mDeposit.getResponseStatus() == BaseModel.ERROR);
        assertEquals(DepositModel.PAYMENTS_LIMITS_ERROR_CODE, mDeposit.getError().getCode());

        mOpenApi.sendGetPlayerLimitInfoRequest();
        StubNetwork.await("limits", () -> mUserModel.getPlayerLimitInfoModel().getResponseStatus() == BaseModel.SUCCESS);
        // The daily limit is expected to be 100 and the monthly limit 500, each within 0.001.
        assertEquals(100.0, mUserModel.getPlayerLimitInfoModel().getDayDepositLimit(), 0.001);
        assertEquals(500.0, mUserModel.getPlayerLimitInfoModel().getMonthDepositLimit(), 0.001);
    }

    @Test
    public void declinedWithdrawalInTheHistoryAndPlayerInfoErrorAfterLogout() {
        // Built before the history request so that its reply has a handler.
        TransactionModel transactions = new TransactionModel();
        // The withdrawal has no wait of its own; the history query that follows filters on type
        // "withdraw" and status "declined" and expects exactly one entry.
        mOpenApi.sendWithdrawRequest(12.5, "VISA", "ACC-1", false);
        mOpenApi.sendGetTransactionHistoryRequest("withdraw", "declined");
        StubNetwork.await("history", () -> transactions.getResponseStatus() == BaseModel.SUCCESS);
        List<GetTransactionHistoryResponse.Transaction> list =
                transactions.getTransactionHistoryResponse().getData().getPayments().getTransaction();
        assertEquals(1, list.size());
        assertNotNull(list.get(0).getCode());
        // Joins type, status and amount into one string; an amount of 12.5 must read back as
        // "12.5".
        assertEquals("withdraw declined 12.5", list.get(0).getType() + " " + list.get(0).getStatus() + " " + list.get(0).getAmount());

        mOpenApi.sendLogoutRequest();
        // Sent straight after the unawaited logout; the test expects the "Not logged in" error in
        // the player info model.
        mOpenApi.sendGetPlayerInfoRequest();
        GetPlayerInfoModel playerInfo = mUserModel.getPlayerInfoModel();
        StubNetwork.await("player info error", () -> playerInfo.getResponseStatus() == BaseModel.ERROR);
        assertEquals("Not logged in", playerInfo.getErrorModel().getErrorMessage());
    }
}
