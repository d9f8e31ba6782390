/*
 * Holds one parameter definition of a master template code revision, copied from the remote model,
 * plus an editable value and label. The is* checks classify the raw type string
 * case-insensitively. localizeType turns that class into a display label through a localization
 * service fetched lazily from the application context and shared by all instances. getValue falls
 * back to the definition's default only for required parameters of simple types.
 */
package com.meltevia.itpmdkrepo.core.model;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.config.ApplicationContextProvider;
import com.meltevia.itpmdkrepo.core.remote.model.MastertemplatecodeParameter;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MasterTemplateCodeParameter implements Serializable {
	Logger LOG = LoggerFactory.getLogger(MasterTemplateCodeParameter.class);

	private String name;
	private String type;
	/**
	 * Display label for type; recomputed by the constructor and by setType.
	 */
	private String localizedType;
	private String description;
	/**
	 * Filled from the remote parameter's value field, which serves as the default.
	 */
	private String defaultValue;
	/**
	 * Value chosen by the user; stays null until setValue, so getValue can tell it apart from the
	 * default.
	 */
	private String value;
	private String valueLabel;
	private boolean hasPrepopulate;
	private String prepopulate;
	private boolean optional;
	private int order;
	/**
	 * Shared by all instances and looked up once, on first need.
	 */
	private static LocalizationService localizationService;

	public MasterTemplateCodeParameter(MastertemplatecodeParameter param) {
		this.name = param.getName();
		this.type = param.getParameterType();
		// Must run after type is set, since the label depends on it.
		localizeType();

		this.description = param.getDescription();
		this.defaultValue = param.getValue();
		this.hasPrepopulate = param.getHasPrepopulate();
		this.prepopulate = param.getPrepopulate();
		this.order = param.getOrderNR();
		this.optional = param.getOptional();
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
		localizeType();
	}

	public final void localizeType() {
		// Checks run in order and the first match wins; a type matching none leaves localizedType
		// as it was, null after construction or the previous label after setType.
		if (isString()) {
			localizedType = getLocalizedMessage("text");
		} else if (isNumber()) {
			localizedType = getLocalizedMessage("documentTemplateEditor_paramNumber");
		} else if (isTypeBoolean()) {
			localizedType = getLocalizedMessage("documentTemplateEditor_paramBoolean");
		} else if (isDate()) {
			localizedType = getLocalizedMessage("documentTemplateEditor_paramDate");
		} else if (isTextBlock()) {
			localizedType = getLocalizedMessage("textBlock");
		} else if (isForm()) {
			localizedType = getLocalizedMessage("form");
		} else if (isContentWizard()) {
			localizedType = getLocalizedMessage("documentTemplateEditor_paramContentWizard");
		}
	}

	public String getLocalizedType() {
		return localizedType;
	}

	public boolean isString() {
		// Both "text" and "string" count as text, in any case, so "STRING" matches too.
		return type.equalsIgnoreCase("text") || type.equalsIgnoreCase("string");
	}

	public boolean isNumber() {
		return type.equalsIgnoreCase("number");
	}

	public boolean isTypeBoolean() {
		return type.equalsIgnoreCase("bool") || type.equalsIgnoreCase("boolean");
	}

	public boolean isDate() {
		return type.equalsIgnoreCase("date");
	}

	public boolean isTextBlock() {
		return type.equalsIgnoreCase("textblock");
	}

	public boolean isForm() {
		return type.equalsIgnoreCase("form");
	}

	public boolean isContentWizard() {
		return type.equalsIgnoreCase("contentwizard");
	}

	/**
	 * Only text, number, boolean and date parameters take a default; text block, form and content
	 * wizard do not.
	 */
	public boolean canHaveDefaultValue() {
		return isString() || isNumber() || isTypeBoolean() || isDate();
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getValue() {
		// Example: a required number parameter with default "5" and no value returns "5"; the same
		// parameter marked optional returns null.
		if (value == null && canHaveDefaultValue() && !isOptional()) {
			return getDefaultValue();
		} else {
			return value;
		}

	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValueLabel() {
		return valueLabel;
	}

	public void setValueLabel(String valueLabel) {
		this.valueLabel = valueLabel;
	}

	public String getPrepopulate() {
		return prepopulate;
	}

	public void setPrepopulate(String prepopulate) {
		this.prepopulate = prepopulate;
	}

	public boolean getHasPrepopulate() {
		return hasPrepopulate;
	}

	public void setHasPrepopulate(boolean hasPrepopulate) {
		this.hasPrepopulate = hasPrepopulate;
	}

	public boolean isOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}

	/**
	 * Fetches the bean named "localizationService" from the application context on first call and
	 * keeps it in the static field.
	 */
	protected final static LocalizationService getLocalizationService() {
		if (localizationService == null) {
			localizationService = ApplicationContextProvider.getApplicationContext().getBean("localizationService", LocalizationService.class);
		}
		return localizationService;
	}

	protected final static String getLocalizedMessage(String key) {
		return getLocalizationService().getLocalizedMessage(key);
	}

}
