/*
 * JSF validator that rejects any value whose string form is not one or more digits, so empty
 * input, signs and decimals fail. Its message comes from the "msgs" bundle.
 */
package com.meltevia.itpmdkrepo.web.validator;

import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.util.regex.Pattern;

import javax.faces.validator.FacesValidator;

@FacesValidator("digitsOnlyValidator")
public class DigitsOnlyValidator extends RegexValidator {

	private static final Pattern PATTERN = Pattern.compile("^\\d+$");

	@Override
	protected Pattern getPattern() {
		return PATTERN;
	}

	@Override
	protected String getMessage() {
		return FacesUtil.getLocalizedString("validatorMsg_digitsOnly");
	}

}
