/*
 * Checked exception whose cause-taking constructor folds the cause's text into the message.
 */
package com.zenrolio.foundation.xml;

public class XmlReaderException extends Exception
{
	public XmlReaderException(String message)
	{
		super(message);
	}

	public XmlReaderException(String message, Exception cause)
	{
		// For example, "Parse failed" with an IOException reading "x" gives "Parse failed.
		// java.io.IOException: x".
		super(message + ". " + cause.toString(), cause);
	}
}
