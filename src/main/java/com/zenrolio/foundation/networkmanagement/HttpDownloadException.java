/*
 * Checked exception with an optional cause whose text is appended to the message.
 */
package com.zenrolio.foundation.networkmanagement;

public class HttpDownloadException extends Exception
{
	public HttpDownloadException(String message, Throwable cause)
	{
		// A null cause makes cause.toString() throw NullPointerException before the superclass
		// constructor runs.
		super(message + ". " + cause.toString(), cause);
	}

	public HttpDownloadException(String message) {
		super(message);
	}
}
