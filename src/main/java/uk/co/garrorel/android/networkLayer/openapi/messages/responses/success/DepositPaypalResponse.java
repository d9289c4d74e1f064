package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * PayPal deposit reply 33029. Like RegisterPaymentMethodAccountResponse, it carries the redirect
 * as header lists, keyed by header name.
 */
public class DepositPaypalResponse extends AbstractResponse
{
	@Expose
	private Data data;

	@Override public int getID()
	{
		return 33029;
	}

	public Data getData()
	{
		return data;
	}

	public class Data
	{
		@Expose
		private HeaderParams headerParameters;

		public HeaderParams getHeaderParameters()
		{
			return headerParameters;
		}
	}

	public class HeaderParams
	{
		/**
		 * Each header maps to a list; PaypalModel reads index 0 only.
		 */
		@SerializedName("Location")
		private List<String> location;
		@SerializedName("Content-Type")
		private List<String> contentType;

		public List<String> getLocation()
		{
			return location;
		}

		public List<String> getContentType()
		{
			return contentType;
		}
	}
}
