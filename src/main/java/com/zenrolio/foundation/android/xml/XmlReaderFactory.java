package com.zenrolio.foundation.android.xml;

import com.zenrolio.foundation.xml.IXmlDocument;
import com.zenrolio.foundation.xml.IXmlDocumentFactory;
import com.zenrolio.foundation.xml.XmlException;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Creates xml documents read by an XmlPullParser.
 */
public class XmlReaderFactory implements IXmlDocumentFactory {
	
	/**
	 * Global singleton.
	 */
	private static final XmlReaderFactory instance = new XmlReaderFactory();

	/**
	 * The XmlPullParserFactory used by the XmlReader as a singleton.
	 */
	private static XmlPullParserFactory factory;
	
	/**
	 * Parses the given xml text and returns an Xml document reader object.
	 * @param text The xml document text.
	 * @return An object that implements IXmlDocument.
	 * @throws XmlException if the parser cannot be created or initialized.
	 */
    @Override
	public IXmlDocument createDocument(String text) throws XmlException {
        // Each document gets its own fresh parser, so documents never share parse state.
        return XmlReader.parse(text);
    }

    /**
	 * Returns the shared XmlPullParserFactory, creating it on first use.
	 */
    public static XmlPullParserFactory getPullParserFactory() throws XmlException {
		// The factory is made once and reused. If creation fails the field stays null and the next
		// call tries again.
		if (factory == null) {
			try {
				factory = XmlPullParserFactory.newInstance();
			} catch (XmlPullParserException e) {
				throw new XmlException("Failed to create XmlPullParserFactory.", e);
			}
		}
    	return factory;
    }

}
