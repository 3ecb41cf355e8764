/*
 * Prints every setting the two configuration beans expose, fetching each bean from the context and
 * reading its getters in turn, then closes the context so the program can exit.
 */
package com.lc.ibps.cloud.swagger;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.context.ConfigurableApplicationContext;

import springfox.documentation.service.VendorExtension;

/**
 * 示例：以命令行参数（如--swagger.title=Demo）为属性启动Spring，打印两个配置bean给出的值
 */
public class SwaggerConfigExample {
	
	public static void main(String[] args) {
		SpringApplication app = new SpringApplication(SwaggerConfig.class, SwaggerAuthorizationConfig.class);
		// NONE skips starting an embedded web server, so the context only builds the beans.
		app.setWebApplicationType(WebApplicationType.NONE);
		// Try-with-resources closes the context once printing ends, even if a getter throws.
		try (ConfigurableApplicationContext context = app.run(args)) {
			SwaggerConfig swagger = context.getBean(SwaggerConfig.class);
			// toString shows only some fields, so the getters below print the rest.
			System.out.println(swagger);
			System.out.println("title=" + swagger.getTitle());
			System.out.println("host=" + swagger.getHost());
			System.out.println("description=" + swagger.getDescription());
			System.out.println("docs=" + swagger.getDocs());
			System.out.println("version=" + swagger.getVersion());
			System.out.println("termsOfServiceUrl=" + swagger.getTermsOfServiceUrl());
			System.out.println("basePackage=" + swagger.getBasePackage());
			System.out.println("contactName=" + swagger.getContactName());
			System.out.println("contactEmail=" + swagger.getContactEmail());
			System.out.println("contactUrl=" + swagger.getContactUrl());
			// As the test checks, the extensions hold an appId entry taken from
			// spring.application.name plus any swagger.string-extensions entries.
			for (VendorExtension<?> extension : swagger.getExtensions()) {
				System.out.println(extension.getName() + "=" + extension.getValue());
			}
			SwaggerAuthorizationConfig authorization = context.getBean(SwaggerAuthorizationConfig.class);
			System.out.println("authorization.enable=" + authorization.isEnable());
			System.out.println("authorization.header=" + authorization.getHeader());
			// Tenant settings come from db.tenant properties but are read through the
			// authorization bean.
			System.out.println("db.tenant.enabled=" + authorization.isTenantEnabled());
			System.out.println("db.tenant.header=" + authorization.getTenantHeader());
		}
	}
}
