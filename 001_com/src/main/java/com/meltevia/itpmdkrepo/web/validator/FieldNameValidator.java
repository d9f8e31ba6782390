/*
 * JSF validator for names that start with uppercase letters A to Z followed by letters, digits or
 * underscores: "Total_2" passes, while "total" and "2Total" fail. The message comes from the
 * "msgs" bundle.
 */
package com.meltevia.itpmdkrepo.web.validator;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.util.regex.Pattern;

import javax.faces.validator.FacesValidator;

@FacesValidator("fieldNameValidator")
public class FieldNameValidator extends RegexValidator {

	private static final Pattern PATTERN = Pattern.compile("^[A-Z]+[a-zA-Z0-9_]*$");

	@Override
	protected Pattern getPattern() {
		return PATTERN;
	}

	@Override
	protected String getMessage() {
		return FacesUtil.getLocalizedString("validatorMsg_fieldName");
	}
}
