/*
 * Stand-in for ksoap2's SoapSerializationEnvelope: getResponse() gives the text of the answer's
 * result element, or throws the answer's SoapFault.
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Kept for the callers; the parameters are always written unqualified, as ASMX expects. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        // Gives a plain String, where ksoap2 gives a SoapPrimitive for a text result.
        return bodyIn;
    }
}
