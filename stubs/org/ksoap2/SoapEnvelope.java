/*
 * Stand-in for ksoap2's SoapEnvelope (the library is not served by Maven Central): the SOAP 1.1
 * envelope around one operation, written as XML, and the body read back from the answer.
 */
package org.ksoap2;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** The result object read from the answer: a String, or a SoapFault. */
    public Object bodyIn;
    protected SoapObject bodyOut;

    /**
     * The version is ignored here, while ksoap2 stores it and picks that SOAP version's namespaces
     * from it.
     */
    public SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The request as SOAP 1.1 XML: each property an element in the operation's namespace. */
    public String toXml() {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>")
                .append('<').append(bodyOut.getName()).append(" xmlns=\"").append(bodyOut.getNamespace()).append("\">");
        for (PropertyInfo property : bodyOut.getProperties()) {
            xml.append('<').append(property.getName()).append('>')
                    .append(escape(String.valueOf(property.getValue())))
                    .append("</").append(property.getName()).append('>');
        }
        return xml.append("</").append(bodyOut.getName()).append("></soap:Body></soap:Envelope>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
