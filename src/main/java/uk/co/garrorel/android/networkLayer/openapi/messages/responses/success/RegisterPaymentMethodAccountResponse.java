/*
 * Turns a reply's header parameters into one redirect link. Gson fills the private Data and
 * HeaderParams classes from JSON, getFormattedLink joins the first location entry with the decoded
 * first parameter entry, and getID returns the fixed value 33009.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

@SuppressWarnings("unused")
public class RegisterPaymentMethodAccountResponse extends AbstractResponse
{
	@Expose
	private Data data;

	public RegisterPaymentMethodAccountResponse()
	{
	}

	@Override public int getID()
	{
		return 33009;
	}

	/**
	 * Builds location + "?" + URL-decoded parameters, so "L" and "a%3D1%26b%3D2" give "L?a=1&b=2".
	 * Only UnsupportedEncodingException is caught, and it returns null; a null data or an empty
	 * list throws.
	 */
	public String getFormattedLink()
	{
		String formattedLink = null;
		try
		{
			StringBuilder link = new StringBuilder();
			link
					.append(data.headerParameters.link.get(0))
					.append("?")
					.append(URLDecoder.decode(data.headerParameters.params.get(0), "UTF-8"));
			formattedLink = link.toString();
		}
		catch (UnsupportedEncodingException e)
		{
		}
		return formattedLink;
	}

	private class Data
	{
		@Expose
		private HeaderParams headerParameters;

	}

	private class HeaderParams
	{
		@SerializedName("Location")
		protected ArrayList<String> link;
		@SerializedName("X-Redirect-Content")
		protected ArrayList<String> params;

		public HeaderParams()
		{
			link = new ArrayList<>();
			params = new ArrayList<>();
		}

	}
}
