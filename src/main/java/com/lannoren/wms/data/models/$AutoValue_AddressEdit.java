package com.lannoren.wms.data.models;

import android.support.annotation.Nullable;

/**
 * Immutable value for AddressEdit. All string parts may be null, while lat and lon are primitives
 * and always set.
 */
abstract class $AutoValue_AddressEdit extends AddressEdit {

  private final String address;
  private final String address2;
  private final String city;
  private final String state;
  private final String postalCode;
  private final String country;
  private final double lat;
  private final double lon;

  $AutoValue_AddressEdit(
      @Nullable String address,
      @Nullable String address2,
      @Nullable String city,
      @Nullable String state,
      @Nullable String postalCode,
      @Nullable String country,
      double lat,
      double lon) {
    this.address = address;
    this.address2 = address2;
    this.city = city;
    this.state = state;
    this.postalCode = postalCode;
    this.country = country;
    this.lat = lat;
    this.lon = lon;
  }

  @Nullable
  @Override
  public String address() {
    return address;
  }

  @Nullable
  @Override
  public String address2() {
    return address2;
  }

  @Nullable
  @Override
  public String city() {
    return city;
  }

  @Nullable
  @Override
  public String state() {
    return state;
  }

  @Nullable
  @Override
  public String postalCode() {
    return postalCode;
  }

  @Nullable
  @Override
  public String country() {
    return country;
  }

  @Override
  public double lat() {
    return lat;
  }

  @Override
  public double lon() {
    return lon;
  }

  @Override
  public String toString() {
    return "AddressEdit{"
        + "address=" + address + ", "
        + "address2=" + address2 + ", "
        + "city=" + city + ", "
        + "state=" + state + ", "
        + "postalCode=" + postalCode + ", "
        + "country=" + country + ", "
        + "lat=" + lat + ", "
        + "lon=" + lon
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AddressEdit) {
      AddressEdit that = (AddressEdit) o;
      // Strings compare null-safely. Doubles compare by bit pattern, so NaN equals NaN and 0.0
      // differs from -0.0, matching what hashCode uses.
      return ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.address2 == null) ? (that.address2() == null) : this.address2.equals(that.address2()))
           && ((this.city == null) ? (that.city() == null) : this.city.equals(that.city()))
           && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
           && ((this.postalCode == null) ? (that.postalCode() == null) : this.postalCode.equals(that.postalCode()))
           && ((this.country == null) ? (that.country() == null) : this.country.equals(that.country()))
           && (Double.doubleToLongBits(this.lat) == Double.doubleToLongBits(that.lat()))
           && (Double.doubleToLongBits(this.lon) == Double.doubleToLongBits(that.lon()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in and the result multiplied by 1000003, with null strings adding 0.
    // Changing the field order changes every hash.
    int h = 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (address2 == null) ? 0 : address2.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (state == null) ? 0 : state.hashCode();
    h *= 1000003;
    h ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h *= 1000003;
    h ^= (country == null) ? 0 : country.hashCode();
    h *= 1000003;
    // XORs the high 32 bits of the double's bit pattern onto the low bits. The compound assignment
    // then narrows the long result to int.
    h ^= (Double.doubleToLongBits(lat) >>> 32) ^ Double.doubleToLongBits(lat);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(lon) >>> 32) ^ Double.doubleToLongBits(lon);
    return h;
  }

  static final class Builder extends AddressEdit.Builder {
    private String address;
    private String address2;
    private String city;
    private String state;
    private String postalCode;
    private String country;
    /**
     * Boxed so build() can tell a coordinate that was never set (null) from 0.0.
     */
    private Double lat;
    private Double lon;
    @Override
    public AddressEdit.Builder address(@Nullable String address) {
      this.address = address;
      return this;
    }
    @Override
    public AddressEdit.Builder address2(@Nullable String address2) {
      this.address2 = address2;
      return this;
    }
    @Override
    public AddressEdit.Builder city(@Nullable String city) {
      this.city = city;
      return this;
    }
    @Override
    public AddressEdit.Builder state(@Nullable String state) {
      this.state = state;
      return this;
    }
    @Override
    public AddressEdit.Builder postalCode(@Nullable String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public AddressEdit.Builder country(@Nullable String country) {
      this.country = country;
      return this;
    }
    @Override
    public AddressEdit.Builder lat(double lat) {
      this.lat = lat;
      return this;
    }
    @Override
    public AddressEdit.Builder lon(double lon) {
      this.lon = lon;
      return this;
    }
    @Override
    public AddressEdit build() {
      // Collects every missing name before throwing. With neither coordinate set the message is
      // "Missing required properties: lat lon". Builders from AddressEdit.Builder() preset both,
      // so they never fail here.
      String missing = "";
      if (lat == null) {
        missing += " lat";
      }
      if (lon == null) {
        missing += " lon";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The string parts pass through as they are, null included.
      return new AutoValue_AddressEdit(
          this.address,
          this.address2,
          this.city,
          this.state,
          this.postalCode,
          this.country,
          this.lat,
          this.lon);
    }
  }

}
