package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.Photo;

import java.util.List;

public class GreenDAOPhotoConverter extends GreenDAOJsonConverter<List<Photo>> {

    public GreenDAOPhotoConverter() {
        super(new TypeToken<List<Photo>>() {});
    }
}
