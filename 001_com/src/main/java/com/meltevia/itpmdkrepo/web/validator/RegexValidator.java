package com.meltevia.itpmdkrepo.web.validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.Validator;
import javax.faces.validator.ValidatorException;

/**
 * A Faces validator, checking the string value of the input against a regex pattern. The concrete pattern, as well as
 * the validation message are to be provided by concrete implementations.
 */
public abstract class RegexValidator implements Validator {

	private Matcher matcher;

	protected abstract Pattern getPattern();

	protected abstract String getMessage();

	@Override
	public void validate(FacesContext context, UIComponent component, Object value) throws ValidatorException {
		matcher = getPattern().matcher(value.toString());
		if (!matcher.matches()) {
			FacesMessage msg = new FacesMessage(getMessage());
			msg.setSeverity(FacesMessage.SEVERITY_ERROR);
			throw new ValidatorException(msg);
		}
	}
}
