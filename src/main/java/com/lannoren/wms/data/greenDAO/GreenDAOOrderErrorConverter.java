package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.DeliveryOrder;

import java.util.List;

public class GreenDAOOrderErrorConverter extends GreenDAOJsonConverter<List<DeliveryOrder.Error>> {

    public GreenDAOOrderErrorConverter() {
        super(new TypeToken<List<DeliveryOrder.Error>>() {});
    }
}
