package com.meltevia.itpmdkrepo.web.validator;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.util.regex.Pattern;

import javax.faces.validator.FacesValidator;

/**
 * Used to validate the decimal separator. Accepts a single dot (.) or comma (,).
 */
@FacesValidator("decimalSeparatorValidator")
public class DecimalSeparatorValidator extends RegexValidator {

	private static final Pattern PATTERN = Pattern.compile("[\\.,]");

	@Override
	protected Pattern getPattern() {
		return PATTERN;
	}

	@Override
	protected String getMessage() {
		return FacesUtil.getLocalizedString("validatorMsg_decimalSeparator");
	}

}
