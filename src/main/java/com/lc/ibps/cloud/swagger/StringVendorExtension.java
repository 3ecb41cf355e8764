/*
 * Holds one swagger extension as a name/value string pair; the no-argument constructor and setters
 * let it be filled field by field, and equality compares both fields.
 */
package com.lc.ibps.cloud.swagger;

import java.util.Objects;

/**
 * swagger扩展项，名称和值
 */
public class StringVendorExtension {
	
	private String name;
	
	private String value;
	
	public StringVendorExtension() {
	}
	
	public StringVendorExtension(String name, String value) {
		this.name = name;
		this.value = value;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false.
		if (!(obj instanceof StringVendorExtension)) return false;
		StringVendorExtension other = (StringVendorExtension) obj;
		// Objects.equals lets two null names or two null values count as equal.
		return Objects.equals(name, other.name) && Objects.equals(value, other.value);
	}
	
	@Override
	public int hashCode() {
		return Objects.hash(name, value);
	}
}
