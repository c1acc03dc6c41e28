package com.lannoren.wms.ui.address;

import java.util.List;

/**
 * A country of the raw countries resource, e.g. {"code": "US", "states": [{"code": "AL", "name":
 * "Alabama"}]}.
 */
public class Country {

    private String code;
    private List<State> states;

    public String getCode() {
        return code;
    }

    public List<State> getStates() {
        return states;
    }

    public static class State {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        /**
         * Shown in the state picker list.
         */
        @Override
        public String toString() {
            return name != null ? name : code;
        }
    }
}
