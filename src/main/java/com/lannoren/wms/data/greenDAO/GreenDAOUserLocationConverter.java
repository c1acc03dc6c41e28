package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.UserLocation;

public class GreenDAOUserLocationConverter extends GreenDAOJsonConverter<UserLocation> {

    public GreenDAOUserLocationConverter() {
        super(new TypeToken<UserLocation>() {});
    }
}
