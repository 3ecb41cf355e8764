/*
 * Boots a non-web Spring context from the two swagger configuration classes with command-line
 * properties and checks what each bean reports. Each check starts a fresh context through start
 * and closes it in try-with-resources, comparing given values against the defaults seen when a
 * property is absent or empty. byName flattens extension lists into a sorted map so list order
 * does not matter.
 */
package com.lc.ibps.cloud.swagger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.boot.Banner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;

import springfox.documentation.service.VendorExtension;

public class SwaggerConfigTest {

	/**
	 * Registers only the two configuration classes, with no web server or banner; args in
	 * --key=value form become environment properties.
	 */
	private static ConfigurableApplicationContext start(String... args) {
		return new SpringApplicationBuilder(SwaggerConfig.class, SwaggerAuthorizationConfig.class)
				.web(WebApplicationType.NONE).bannerMode(Banner.Mode.OFF).run(args);
	}

	/**
	 * TreeMap keys entries by name, so comparison ignores list order.
	 */
	private static Map<String, Object> byName(List<VendorExtension> extensions) {
		Map<String, Object> map = new TreeMap<>();
		for (VendorExtension<?> extension : extensions) {
			// Fully qualified because this package has its own StringVendorExtension; the entries
			// must be springfox's type.
			assertTrue(extension instanceof springfox.documentation.service.StringVendorExtension);
			map.put(extension.getName(), extension.getValue());
		}
		// A duplicate name would overwrite a map entry, so equal sizes prove every name appears
		// once.
		assertEquals(extensions.size(), map.size());
		return map;
	}

	@Test
	public void documentSettingsPreferPropertiesAndFallBackToFields() {
		try (ConfigurableApplicationContext context = start("--swagger.title=Demo", "--swagger.docs=docs",
				"--swagger.base-package=com.demo", "--swagger.disable=true")) {
			SwaggerConfig config = context.getBean(SwaggerConfig.class);
			assertEquals("Demo", config.getTitle());
			assertEquals("docs", config.getDocs());
			assertEquals("com.demo", config.getBasePackage());
			assertTrue(config.isDisable());
			// toString shows just these four fields; host and version were not passed, so they
			// print null.
			assertEquals("SwaggerConfig [disable=true, host=null, version=null, basePackage=com.demo]", config.toString());
		}
		// An empty disable value still yields false, and the unset title, docs and base package
		// show their defaults: null, v2/api-docs and com.lc.
		try (ConfigurableApplicationContext context = start("--swagger.disable=")) {
			SwaggerConfig config = context.getBean(SwaggerConfig.class);
			assertNull(config.getTitle());
			assertEquals("v2/api-docs", config.getDocs());
			assertEquals("com.lc", config.getBasePackage());
			assertFalse(config.isDisable());
		}
	}

	@Test
	public void extensionsHoldAppIdAndListedEntriesOnce() {
		try (ConfigurableApplicationContext context = start("--spring.application.name=demo",
				"--swagger.string-extensions[0].name=team", "--swagger.string-extensions[0].value=core",
				"--swagger.string-extensions[1].name=owner", "--swagger.string-extensions[1].value=ops")) {
			SwaggerConfig config = context.getBean(SwaggerConfig.class);
			Map<String, Object> expected = new TreeMap<>();
			expected.put("appId", "demo");
			expected.put("team", "core");
			expected.put("owner", "ops");
			assertEquals(expected, byName(config.getExtensions()));
			// A second call must give the same three entries, so repeated calls do not add appId
			// or the listed entries again.
			assertEquals(expected, byName(config.getExtensions()));
		}
		try (ConfigurableApplicationContext context = start()) {
			List<VendorExtension> extensions = context.getBean(SwaggerConfig.class).getExtensions();
			assertEquals(1, extensions.size());
			assertEquals("appId", extensions.get(0).getName());
			// Without spring.application.name the appId entry is still present, holding null.
			assertNull(extensions.get(0).getValue());
		}
	}

	@Test
	public void authorizationSettingsPreferPropertiesAndFallBackToFields() {
		try (ConfigurableApplicationContext context = start()) {
			assertTrue(context.getBean(SwaggerAuthorizationConfig.class).isEnable());
		}
		// An empty enable still reads true, matching the unset default, unlike the empty disable
		// above.
		try (ConfigurableApplicationContext context = start("--authorization.enable=")) {
			SwaggerAuthorizationConfig config = context.getBean(SwaggerAuthorizationConfig.class);
			assertTrue(config.isEnable());
			assertEquals("X-Authorization-access_token", config.getHeader());
			assertFalse(config.isTenantEnabled());
			assertEquals("X-Authorization-tenantid", config.getTenantHeader());
		}
		// Every given value overrides its default, including the db.tenant ones read through the
		// authorization bean.
		try (ConfigurableApplicationContext context = start("--authorization.enable=false", "--authorization.header=Auth",
				"--db.tenant.enabled=true", "--db.tenant.header=Tenant")) {
			SwaggerAuthorizationConfig config = context.getBean(SwaggerAuthorizationConfig.class);
			assertFalse(config.isEnable());
			assertEquals("Auth", config.getHeader());
			assertTrue(config.isTenantEnabled());
			assertEquals("Tenant", config.getTenantHeader());
		}
	}
}
