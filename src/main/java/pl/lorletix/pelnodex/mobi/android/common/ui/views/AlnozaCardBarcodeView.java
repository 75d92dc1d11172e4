/*
 * Extends BarcodeView so that every barcode string passed to setBarcode gets a trailing "Y" before
 * the parent handles it, while the three constructors only forward to the parent's.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
* Custom view for BarcodeView of Alnoza Card.
* 
* @see pl.lorletix.pelnodex.mobi.android.common.ui.views.BarcodeView
*
*/

public class AlnozaCardBarcodeView extends BarcodeView {

	public AlnozaCardBarcodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AlnozaCardBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlnozaCardBarcodeView(Context context) {
        super(context);
    }
    
    @Override
    public void setBarcode(String barcode) {
    	// Example: "12345" reaches the parent as "12345Y"; by Java string concatenation a null
    	// barcode arrives as "nullY".
    	super.setBarcode(barcode + "Y");
    }
}
