/*
 * Reads structured settings out of a Spring Environment using Spring Boot's Binder.
 */
package com.lc.ibps.base.core.util;

import java.util.List;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;

/**
 * 从Spring Environment读取配置
 */
public class EnvUtil {

	/**
	 * 把prefix下的索引属性（如prefix[0].name）绑定为clazz对象的列表，未配置时返回null
	 */
	public static <T> List<T> getObjectProperties(Environment env, String prefix, Class<T> clazz) {
		// orElse(null) returns null, not an empty list, when nothing is bound under prefix, so
		// callers must check for null.
		return Binder.get(env).bind(prefix, Bindable.listOf(clazz)).orElse(null);
	}
}
