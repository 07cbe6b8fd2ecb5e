/*
 * Stand-in for ksoap2's SoapFault: the faultstring of a SOAP Fault answer, thrown by getResponse().
 */
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    /**
     * Keeps only the faultstring; ksoap2's also holds faultcode and detail.
     */
    public SoapFault(String faultString) {
        super(faultString);
    }
}
