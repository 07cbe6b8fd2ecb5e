/*
 * Stand-in for ksoap2's HttpTransportSE: POSTs the envelope with its SOAPAction to the address and
 * reads the answer's result element (or its Fault) back into the envelope.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

public class HttpTransportSE {
    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Fixed at 20 s; ksoap2's HttpTransportSE also defaults to 20 s but takes a timeout in its
        // constructor.
        connection.setConnectTimeout(20000);
        connection.setReadTimeout(20000);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
        connection.setRequestProperty("SOAPAction", soapAction);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.toXml().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) {
            throw new IOException("HTTP " + status);
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document;
        try (InputStream body = in) {
            document = factory.newDocumentBuilder().parse(body);
        }
        NodeList faults = document.getElementsByTagNameNS(SoapEnvelope.ENV, "Fault");
        if (faults.getLength() > 0) {
            NodeList faultString = ((Element) faults.item(0)).getElementsByTagName("faultstring");
            envelope.bodyIn = new SoapFault(faultString.getLength() > 0 ? faultString.item(0).getTextContent() : "SOAP Fault");
            return;
        }
        Element body = (Element) document.getElementsByTagNameNS(SoapEnvelope.ENV, "Body").item(0);
        Element response = firstChild(body);
        Element result = response == null ? null : firstChild(response);
        // Keeps only the text of the first result element, while ksoap2 parses the whole answer
        // into a SoapObject with its properties.
        envelope.bodyIn = result == null ? null : result.getTextContent();
    }

    private static Element firstChild(Element parent) {
        for (org.w3c.dom.Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                return (Element) node;
            }
        }
        return null;
    }
}
