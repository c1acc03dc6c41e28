package com.lannoren.wms.data.greenDAO;

import com.google.gson.reflect.TypeToken;
import com.lannoren.wms.data.models.AssignOrderUpdate;

import java.util.List;

public class GreenDAOAssignOrdersConverter extends GreenDAOJsonConverter<List<AssignOrderUpdate>> {

    public GreenDAOAssignOrdersConverter() {
        super(new TypeToken<List<AssignOrderUpdate>>() {});
    }
}
