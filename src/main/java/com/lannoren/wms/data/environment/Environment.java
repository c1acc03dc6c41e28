/*
 * A fixed set of server environments, each pairing an id with a base API URL; the id is both the
 * lookup key for withId and the text returned by toString.
 */
package com.lannoren.wms.data.environment;

public enum Environment {
    ENVIRONMENT_TEST("Test", "http://192.168.1.8:89/"),
    ENVIRONMENT_DEMO("Demo", "http://demo.wms.example/WMS.Api/"),
    ENVIRONMENT_DEMO_OLD("Demo old", "http://test.wms.example/WMS.Api/"),
    ENVIRONMENT_PROD("Prod", "http://prod.wms.example/wms.api/");

    private String url;
    private String id;

    Environment(String id, String url) {

        this.url = url;
        this.id = id;
    }

    /**
     * The system property "wms.api.url", when set, replaces the URL of every environment.
     */
    public String getUrl() {
        return System.getProperty("wms.api.url", url);
    }

    public String getId() {
        return id;
    }

    /**
     * Compares ids exactly with equals, so matching is case-sensitive. A null id, or one that
     * matches no constant, returns null.
     */
    public static Environment withId(String id) {
        if (id == null)
            return null;

        for (Environment env : Environment.values()) {
            if (env.id.equals(id)) {
                return env;
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return id;
    }
}
