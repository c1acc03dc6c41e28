// A stand-in of the Honeywell decoder's result (see com.honeywell.decodemanager.DecodeManager):
// the barcode text with its symbology ids; the stand-in device reads Code 128.
package com.honeywell.decodemanager.barcode;

public class DecodeResult {

    /** Honeywell code id and AIM id of Code 128. */
    public static final byte CODE_128_ID = 'j';
    private static final byte CODE_128_AIM_ID = 'C';

    public byte codeId;
    public byte aimId;
    public int length;
    public String barcodeData;

    public DecodeResult(String barcodeData) {
        this.codeId = CODE_128_ID;
        this.aimId = CODE_128_AIM_ID;
        this.length = barcodeData.length();
        this.barcodeData = barcodeData;
    }
}
