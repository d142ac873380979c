package com.zenrolio.foundation.android.xml;

import com.zenrolio.foundation.xml.BaseXmlChildNode;
import com.zenrolio.foundation.xml.BaseXmlNode;
import com.zenrolio.foundation.xml.IXmlDocument;
import com.zenrolio.foundation.xml.IXmlNode;
import com.zenrolio.foundation.xml.XmlException;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The document doubles as the root node and reads straight from the one parser it owns, so every
 * node it hands out reflects wherever that parser currently is.
 */
public class XmlReader extends BaseXmlNode implements IXmlDocument {

	/**
	 * Xml node implementation for this parser.
	 */
	private class XmlNode extends BaseXmlChildNode {

		public XmlNode(int level) {
			super(XmlReader.this, level);
		}

		/**
		 * Moves the parser to the next child element of this node.
		 * Returns false once this node's end tag or the end of the document is reached.
		 */
		@Override
		public boolean moveNext() throws XmlException {
			// This node's depth; its children sit exactly one level deeper.
			int currentDepth = this.getDepth();

			try {
				// If the parser is still on this node, stop now, because nextTag would step past
				// an end tag or an empty element.
				if (parser.getDepth() == currentDepth) {
					if (parser.getEventType() == XmlPullParser.END_TAG) {
						return false; // The parser is already on this node's end tag.
					}
					if (parser.getEventType() == XmlPullParser.START_TAG && parser.isEmptyElementTag()) {
						return false; // An empty element tag has no children.
					}
				}

				XmlPullParser localParser = parser;
				int localType;
				// nextTag skips whitespace-only text and fails on other text, which surfaces as an
				// XmlException. Deeper tags, such as unread grandchildren, are passed over.
				while ((localType = localParser.nextTag()) != XmlPullParser.END_DOCUMENT) {
					switch (localType) {
					case XmlPullParser.START_TAG:
						// For example, from a node at depth 1, a start tag at depth 2 is its next
						// child and one at depth 3 is skipped.
						if (parser.getDepth() == currentDepth + 1) {
							return true; // A start tag at the child level is the next child.
						}
						break;
					case XmlPullParser.END_TAG:
						if (parser.getDepth() == currentDepth) {
							return false; // This node's own end tag: there are no more children.
						}
						break;
					}
				}

				return false; // End of document reached.

			} catch (XmlPullParserException e) {
				throw new XmlException("Failed to get next sibling at depth " + currentDepth + ".", e);
			} catch (IOException e) {
				throw new XmlException("Failed to get next sibling at depth " + currentDepth + ".", e);
			}
		}

		@Override
		protected int getColumnNumber() {
			return parser.getColumnNumber();
		}

		@Override
		protected int getLineNumber() {
			return parser.getLineNumber();
		}

	}

	private final XmlPullParser parser;
	private XmlNode[] nodes;

	/**
	 * Constructor.
	 * 
	 * @throws XmlException if the parser cannot be created.
	 */
	public XmlReader() throws XmlException {
		XmlPullParserFactory fac = XmlReaderFactory.getPullParserFactory();
		try {
			parser = fac.newPullParser();
		} catch (XmlPullParserException e) {
			throw new XmlException("Failed to create XmlPullParser.", e);
		}
		// Node views are cached by depth. There are 10 slots to begin with, and more are added
		// when needed.
		nodes = new XmlNode[10];
	}

	/**
	 * Initializes our new Xml reader with the content of the string.
	 * 
	 * @param text The text of the xml document.
	 * @return Our Xml reader that is already initialized with the text.
	 * @throws XmlException if the parser cannot be created or initialized.
	 */
	public static IXmlDocument parse(String text) throws XmlException {
		XmlReader xml = new XmlReader();
		xml.setInput(text);
		return xml;
	}

	@Override
	public IXmlNode getRootNode() throws XmlException {
		// This only succeeds straight after setInput. Once the parser has left START_DOCUMENT, a
		// second call throws.
		expectEventType(XmlPullParser.START_DOCUMENT);
		nextTag();
		expectEventType(XmlPullParser.START_TAG);
		return this;
	}

	@Override
	public IXmlNode getCurrentNode() {
		// Each depth has one reused XmlNode, so asking for a node renames the one handed out
		// earlier at that depth. At depth 12 with 10 slots, the array grows to 13.
		int level = parser.getDepth();
		if (level >= nodes.length) {
			nodes = Arrays.copyOf(nodes, level + 1);
		}
		XmlNode node = nodes[level];
		if (node == null) {
			node = new XmlNode(level);
			nodes[level] = node;
		}
		node.setName(getName());
		return node;
	}

	@Override
	public IXmlNode getElement(String name) throws XmlException {
		expectEventType(XmlPullParser.START_TAG);
		if (getName().equals(name)) {
			return getCurrentNode();
		}
		else {
            // On a name mismatch the shared empty node is returned instead of null, and the parser
            // does not move.
            return XmlNode.EMPTY;
		}
	}

	@Override
	public String getName() {
		return parser.getName();
	}

	@Override
	public boolean moveNext() {
		// Not supported at the document level.
		return false;
	}

	private int eventType() throws XmlException {
		try {
			return parser.getEventType();
		} catch (XmlPullParserException e) {
			throw new XmlException("Error getting current parser event type.", e);
		}
	}

	private void expectEventType(int eventTypeId) throws XmlException {
		int eventType = eventType();
		if (eventType != eventTypeId) {
			throw new XmlException("Parser was not in required state '" + eventTypeId + "' (was '" + eventType + "')");
		}
	}

	/**
	 * Moves the parser to the next tag.
	 * 
	 * @return Returns true if we reached an opening tag.
	 * @throws XmlException Throws an exception if something goes wrong.
	 */
	private boolean nextTag() throws XmlException {
		
			try {
				// An end tag gives false. Either way the parser has moved.
				return parser.nextTag() == XmlPullParser.START_TAG;
			} catch (XmlPullParserException e) {
				throw new XmlException("Failed to move to next tag.", e);
			} catch (IOException e) {
				throw new XmlException("Failed to move to next tag.", e);
			}
	}

	@Override
	protected int getColumnNumber() {
		return parser.getColumnNumber();
	}

	@Override
	protected int getLineNumber() {
		return parser.getLineNumber();
	}

	@Override
	protected int getDepth() {
		return parser.getDepth();
	}

	@Override
	public String getAttribute(String name) {
		// Returns the first exact name match, or null. Off a start tag getAttributeCount is -1, so
		// the loop does not run.
		for (int i = 0; i < parser.getAttributeCount(); ++i) {
			if (parser.getAttributeName(i).equals(name)) {
				return parser.getAttributeValue(i);
			}
		}
		return null;
	}

	private void setInput(String text) throws XmlException {
		try {
			// Parse errors in the text show up on later moves, not here.
			parser.setInput(new StringReader(text));
		} catch (XmlPullParserException e) {
			throw new XmlException("Failded to init with text.", e);
		}
	}

}
