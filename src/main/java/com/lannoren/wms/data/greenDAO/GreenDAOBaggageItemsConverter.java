package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.BaggageItem;

import java.util.List;

public class GreenDAOBaggageItemsConverter extends GreenDAOJsonConverter<List<BaggageItem>> {

    public GreenDAOBaggageItemsConverter() {
        super(new TypeToken<List<BaggageItem>>() {});
    }
}
