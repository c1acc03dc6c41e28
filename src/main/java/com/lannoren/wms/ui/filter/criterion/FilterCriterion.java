/*
 * An immutable filter option holding an id, a display label and an input type, which is Text
 * unless one is given.
 */
package com.lannoren.wms.ui.filter.criterion;

public class FilterCriterion {
  public enum Type {
    Text,
    Date
  }

  private final String name;
  private final String id;
  private final Type type;

  public FilterCriterion(String id, String name, Type type) {
    this.name = name;
    this.id = id;
    this.type = type;
  }

  /**
   * Defaults the type to Text; the argument order is id before name.
   */
  public FilterCriterion(String id, String name) {
    this(id, name, Type.Text);
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public Type getType() {
    return type;
  }

}
