package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.ClientInfo;

public class GreenDAOClientInfoConverter extends GreenDAOJsonConverter<ClientInfo> {

    public GreenDAOClientInfoConverter() {
        super(new TypeToken<ClientInfo>() {});
    }
}
