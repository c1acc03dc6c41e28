// A stand-in of ZBar's scan result (see ZBarScannerView): the text of one decoded barcode.
package me.dm7.barcodescanner.zbar;

public class Result {

    private final String contents;

    public Result(String contents) {
        this.contents = contents;
    }

    public String getContents() {
        return contents;
    }
}
