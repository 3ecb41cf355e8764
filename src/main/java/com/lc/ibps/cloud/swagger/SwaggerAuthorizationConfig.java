/*
 * Exposes the authorization and tenant-isolation settings, each read from the Spring Environment
 * on every getter call rather than cached. Each getter checks its key constant; when the key is
 * absent it returns the matching field default, so values change when the Environment's properties
 * change.
 */
package com.lc.ibps.cloud.swagger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

@Configuration
public class SwaggerAuthorizationConfig {
	
	@Autowired
	private Environment env;
	
	/**
     * 是否需要认证
     */
    public final static String enableKey= "authorization.enable";
    private boolean enable =true;
    
    /**
     * 认证头部参数名称
     */
    public final static String headerKey = "authorization.header";
    private String header = "X-Authorization-access_token";
    
    /**
     * 是否启用租户库隔离
     */
    public final static String tenantEnabledKey = "db.tenant.enabled";
    private boolean tenantEnabled=false;
    
    /**
     * 租户头部名称
     */
    public final static String tenantHeaderKey = "db.tenant.header";
    private String tenantHeader = "X-Authorization-tenantid";

	/**
	 * Defaults to true, so authorization stays on unless "authorization.enable" resolves to false.
	 */
	public boolean isEnable() {
		 if (env.containsProperty(enableKey)) {
			 return env.getProperty(enableKey, Boolean.class, enable) ;
		 }
		return enable;
	}

	public String getHeader() {
		if (env.containsProperty(headerKey)) {
			return  env.getProperty(headerKey,header);
		}
		return header;
	}
	
	/**
	 * Defaults to false, so tenant isolation is off unless "db.tenant.enabled" resolves to true.
	 */
	public boolean isTenantEnabled() {
		if (env.containsProperty(tenantEnabledKey)) {
			 return env.getProperty(tenantEnabledKey, Boolean.class, tenantEnabled) ;
		 }
		return tenantEnabled;
	}
	
	public String getTenantHeader() {
		if (env.containsProperty(tenantHeaderKey)) {
			return  env.getProperty(tenantHeaderKey,tenantHeader);
		}
		return tenantHeader;
	}
}
