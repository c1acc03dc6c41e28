package com.lannoren.wms.data.models;

import android.support.annotation.Nullable;

/**
 * Value type for SyncError in which code is required and description is optional.
 */
abstract class $AutoValue_SyncError extends SyncError {

  private final String code;
  private final String description;

  $AutoValue_SyncError(
      String code,
      @Nullable String description) {
    // Rejecting null here lets equals and hashCode call code's methods without null checks.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.description = description;
  }

  @Override
  public String code() {
    return code;
  }

  @Nullable
  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "SyncError{"
        + "code=" + code + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyncError) {
      SyncError that = (SyncError) o;
      // Code is compared directly because it is never null. Description is compared null-safely.
      return (this.code.equals(that.code()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= code.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    return h;
  }

}
