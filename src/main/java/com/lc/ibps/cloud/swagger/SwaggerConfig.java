/*
 * Supplies the Swagger document metadata from the Spring Environment, with a field default behind
 * each property key. Every getter re-reads its key on each call, so nothing is cached.
 * getExtensions builds springfox vendor extensions from getStringExtensions, which merges an appId
 * entry from "spring.application.name" with the extension entries listed under
 * "swagger.string-extensions". toString reports the live values through the same getters.
 */
package com.lc.ibps.cloud.swagger;

import com.lc.ibps.base.core.util.EnvUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.env.Environment;

import springfox.documentation.service.VendorExtension;

@Configuration
public class SwaggerConfig  {
	
	@Autowired
	private Environment env;
	
    /**
     * swagger标题
     */
	public final static String titleKey= "swagger.title";
    /**
     * Title, host, description and version have no default, so their getters return null when the
     * key is absent.
     */
    private String title;
    
    /**
     * host
     */
    public final static String hostKey= "swagger.host";
    private String host;
    
    /**
     * 描述
     */
    public final static String descriptionKey= "swagger.description";
    private String description;
    
    /**
     * 接口文档路径
     */
    public final static String docsKey= "swagger.docs";
    private String docs="v2/api-docs";
    
    /**
     * 是否禁用swagger
     */
    public final static String disableKey= "swagger.disable";
    /**
     * False by default, so Swagger stays enabled unless "swagger.disable" resolves to true.
     */
    private boolean disable =false;
    
    /**
     * 版本号
     */
    public final static String versionKey = "app.version";
    private String version;
    
    /**
     * 扫描的基路径
     */
    public final static String basePackageKey = "swagger.base-package";
    /**
     * Default base package to scan when "swagger.base-package" is unset.
     */
    private String basePackage = "com.lc";
    
    /**
     * "服务条款URL"
     */
    public final static String termsOfServiceUrlKey = "swagger.terms-of-service-url";
    private String termsOfServiceUrl = "http://www.vendor.example";
    
    /**
     * 联系人名称
     */
    public final static String contactNameKey = "swagger.contact-name";
    private String contactName = "Example Software Co.";
    
    /**
     * 联系人邮箱
     */
    public final static String contactEmailKey = "swagger.contact-email";
    private String contactEmail = "admin.vendor.example";
    
    /**
     * 联系人URL
     */
    public final static String contactUrlKey = "swagger.contact-url";
    private String contactUrl = "http://www.vendor.example";
    
    /**
     * swagger扩展
     */
    
    public final static String stringExtensionsKey = "swagger.string-extensions";
    /**
     * Shared across calls; getStringExtensions adds to it each time and never clears it.
     */
    private Set<StringVendorExtension> stringExtensions = new HashSet<>() ;
    public String getTitle() {
		if (env.containsProperty(titleKey)) {
			return  env.getProperty(titleKey,title);
		}
		return title;
	}
	public String getHost() {
		if (env.containsProperty(hostKey)) {
			return  env.getProperty(hostKey,host);
		}
		return host;
	}
	public String getDescription() {
		if (env.containsProperty(descriptionKey)) {
			return  env.getProperty(descriptionKey,description);
		}
		return description;
	}
	public String getDocs() {
		if (env.containsProperty(docsKey)){
			return  env.getProperty(docsKey,docs);
		}
		return docs;
	}
	
	/**
	 * Reads "swagger.disable" as a Boolean and falls back to the field value of false when the key
	 * is missing.
	 */
	public boolean isDisable() {
		if (env.containsProperty(disableKey)) {
			return env.getProperty(disableKey, Boolean.class, disable); 
		}
		return disable;
	}
	
	public String getVersion() {
		if (env.containsProperty(versionKey)) {
			return  env.getProperty(versionKey,version);
		}
		return version;
	}
	
	public String getTermsOfServiceUrl() {
		if (env.containsProperty(termsOfServiceUrlKey)) {
			return  env.getProperty(termsOfServiceUrlKey,termsOfServiceUrl);
		}
		return termsOfServiceUrl;
	}
	
	public String getBasePackage() {
		if (env.containsProperty(basePackageKey)) {
			return  env.getProperty(basePackageKey,basePackage);
		}
		return basePackage;
	}
	
	public String getContactName() {
		if (env.containsProperty(contactNameKey)) {
			return  env.getProperty(contactNameKey,contactName);
		}
		return contactName;
	}
	
	public String getContactEmail() {
		if (env.containsProperty(contactEmailKey)) {
			return  env.getProperty(contactEmailKey,contactEmail);
		}
		return contactEmail;
	}
	
	public String getContactUrl() {
		if (env.containsProperty(contactUrlKey)) {
			return  env.getProperty(contactUrlKey,contactUrl);
		}
		return contactUrl;
	}
	
	/**
	 * Each call inserts the appId entry and the configured entries into the shared set, so the set
	 * keeps whatever earlier calls added. The appId value comes from "spring.application.name" and
	 * is null when that property is unset.
	 */
	public List<StringVendorExtension> getStringExtensions() {
		stringExtensions.add(new StringVendorExtension("appId",env.getProperty("spring.application.name"))); 
		// A null or empty result from EnvUtil adds nothing, so only the appId entry is returned.
		List<StringVendorExtension> envList = EnvUtil.getObjectProperties(env, stringExtensionsKey,StringVendorExtension.class);
		if (envList != null && !envList.isEmpty()) {
			stringExtensions.addAll(envList);
		}
		// Returns a new list, so callers that change it do not change the shared set.
		return new ArrayList<>(stringExtensions);
	}
	
	public List<VendorExtension> getExtensions(){
		List<VendorExtension> result = new ArrayList<VendorExtension>();
		if (null == getStringExtensions()) return result;
		// Calls getStringExtensions a second time after the null check, so the shared set is
		// filled twice during one getExtensions call.
		for (StringVendorExtension stringExtension : getStringExtensions()) {
			// Copies each entry's name and value into springfox's own StringVendorExtension type
			// for the Swagger document.
			result.add(new springfox.documentation.service.StringVendorExtension(stringExtension.getName(),stringExtension.getValue()));
		}
		return result;
	}
	
	@Override
	public String toString() {
		// Goes through the getters, so the output shows the current Environment values rather than
		// the raw field defaults.
		return "SwaggerConfig [disable=" + isDisable() + ", host=" + getHost() + ", version=" + getVersion()
				+ ", basePackage=" + getBasePackage() + "]";
	}
}
