/*
 * Formats a possibly null BaggageItem for display, turning missing or empty fields into
 * placeholders. The text getters pass a value supplier, a fallback supplier and a logging error
 * handler to StringUtils.getStringSafe. The photo count catches exceptions directly. The has*
 * methods give null-safe checks for whether a field has content.
 */
package com.lannoren.wms.ui.models;

import android.content.Context;

import com.google.inject.Inject;
import com.lannoren.wms.R;
import com.lannoren.wms.data.models.BaggageItem;
import com.lannoren.wms.domain.ILoggerService;
import com.lannoren.wms.utils.InjectorHelper;
import com.lannoren.wms.utils.StringUtils;

public class BaggageItemViewModel {

    @Inject
    ILoggerService logger;

    private BaggageItem baggageItem;
    private String defaultBarcode;

    public BaggageItemViewModel(Context context, BaggageItem baggageItem) {
        this.baggageItem = baggageItem;

        // Injection runs in the constructor so that the logger used by every error handler is set
        // before any getter is called.
        InjectorHelper.injectMembers(context, this);

        // Placeholder returned when the item is null or reports no barcode.
        this.defaultBarcode = context.getString(R.string.baggageItem_default_barcode);
    }

    /**
     * With a null item, hasBarcode is false, so the default is returned without dereferencing the
     * item. An item whose hasBarcode is false also yields the default.
     */
    public String getBarcode() {
        return StringUtils.getStringSafe(() ->
                        hasBarcode() ? baggageItem.getBarcode() : defaultBarcode,
                () -> defaultBarcode,
                (e) -> logger.error(e, "no baggage barcode!")
        );
    }

    public boolean hasBarcode() {
        return baggageItem != null &&
                baggageItem.hasBarcode();
    }

    public int getBaggagePhotoSize() {
        // A null item or a null photo list throws inside the try; the exception is caught, logged,
        // and counted as zero photos.
        try {
            return baggageItem.getBaggagePhoto().size();
        } catch (Exception e) {
            logger.error(e, "no baggage photo!");
            return 0;
        }
    }

    public String getBrand() {
        // An empty or null brand shows as three dashes. A null item throws inside the supplier,
        // and the fallback supplier also gives the dashes.
        return StringUtils.getStringSafe(() -> {
                    if (StringUtils.isEmptyOrNull(baggageItem.getBrand())) {
                        return "---";
                    }
                    return baggageItem.getBrand();
                },
                () -> "---",
                (e) -> logger.error(e, "no baggage brand!")
        );
    }

    public String getColor() {
        return StringUtils.getStringSafe(() -> {
                    if (StringUtils.isEmptyOrNull(baggageItem.getColor())) {
                        return "---";
                    }
                    return baggageItem.getColor();
                },
                () -> "---",
                (e) -> logger.error(e, "no baggage color!")
        );
    }

    public String getNotes() {
        // Same dash placeholder rule as for brand, applied to notes.
        return StringUtils.getStringSafe(() -> {
                    if (StringUtils.isEmptyOrNull(baggageItem.getNotes())) {
                        return "---";
                    }
                    return baggageItem.getNotes();
                },
                () -> "---",
                (e) -> logger.error(e, "no baggage color!")
        );
    }

    public String getItemType() {
        // Same dash placeholder rule, applied to the item type.
        return StringUtils.getStringSafe(() -> {
                    if (StringUtils.isEmptyOrNull(baggageItem.getItemType())) {
                        return "---";
                    }
                    return baggageItem.getItemType();
                },
                () -> "---",
                (e) -> logger.error(e, "no baggage color!")
        );
    }

    /**
     * Null-safe forms of the emptiness tests the getters apply; true only for a non-empty value on
     * a non-null item.
     */
    public boolean hasBrand() {
        return baggageItem != null && !StringUtils.isEmptyOrNull(baggageItem.getBrand());
    }

    public boolean hasColor() {
        return baggageItem != null && !StringUtils.isEmptyOrNull(baggageItem.getColor());
    }

    public boolean hasNotes() {
        return baggageItem != null && !StringUtils.isEmptyOrNull(baggageItem.getNotes());
    }

    public boolean hasItemType() {
        return baggageItem != null && !StringUtils.isEmptyOrNull(baggageItem.getItemType());
    }
}
