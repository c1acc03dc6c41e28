package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.List;

public class GreenDAOOderServiceLevelConverter extends GreenDAOJsonConverter<List<DeliveryOrder.ServiceLevel>> {

    public GreenDAOOderServiceLevelConverter() {
        super(new TypeToken<List<DeliveryOrder.ServiceLevel>>() {});
    }
}
