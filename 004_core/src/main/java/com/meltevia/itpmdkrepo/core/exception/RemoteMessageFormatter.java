/*
 * Converts remote message objects into display strings. formatMessage picks a rendering by
 * concrete type, and templates and lists call back into it for each parameter, so nested messages
 * are rendered depth-first. Template text is looked up by id through the injected localization
 * service, falling back to the text the message carries. Text, template and list results have
 * "$<br>" markers and newlines turned into "<br/>".
 */
package com.meltevia.itpmdkrepo.core.exception;

import com.meltevia.itpmdkrepo.core.common.LocalizationService;
import com.meltevia.itpmdkrepo.core.remote.model.ArrayOfMessage;
import com.meltevia.itpmdkrepo.core.remote.model.DateTime;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.MsgList;
import com.meltevia.itpmdkrepo.core.remote.model.Template;
import com.meltevia.itpmdkrepo.core.remote.model.Text;

import java.util.ArrayList;
import java.util.List;
import java.util.MissingResourceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class RemoteMessageFormatter {

	@Autowired
	@Qualifier("apiMessageLocalizationService")
	private LocalizationService apiMessageLocalizationService;

	/**
	 * Return a (formatted) string representation of a {@link Message} object.
	 *
	 * @param message A message object
	 * @return Formatted string representation
	 */
	public String formatMessage(Message message) {
		if (message == null) {
			return null;
		}
		// Fully qualified because java.lang.Number is imported implicitly and the simple name
		// would refer to it.
		if (message instanceof com.meltevia.itpmdkrepo.core.remote.model.Number) {
			return ((com.meltevia.itpmdkrepo.core.remote.model.Number) message).getNumber().toString();
		} else if (message instanceof DateTime) {
			return ((DateTime) message).getDateTime().toXMLFormat();
		} else if (message instanceof Text) {
			return ((Text) message).getText().replaceAll("\\$<br>", "<br/>").replaceAll("\\n", "<br/>");
		} else if (message instanceof Template) {
			return formatTemplate((Template) message).replaceAll("\\$<br>", "<br/>").replaceAll("\\n", "<br/>");
		} else if (message instanceof MsgList) {
			String formatted = formatList((MsgList) message);
			return formatted.replaceAll("\\$<br>", "<br/>").replaceAll("\\n", "<br/>");
		} else {
			// Any other Message subtype fails here rather than yielding an empty string.
			throw new RuntimeException("message has unsupported type");
		}
	}

	private String formatTemplate(Template message) {
		List<String> params = new ArrayList<String>();
		ArrayOfMessage parameters = message.getParameters();
		if (parameters != null) {
			for (Message param : parameters.getMessage()) {
				params.add(formatMessage(param));
			}
		}
		String template = null;
		String id = message.getId();
		if (id != null) {
			try {
				// An id unknown to the localization service throws MissingResourceException, which
				// falls back to the inline template.
				template = apiMessageLocalizationService.getLocalizedMessage(id);
			} catch (MissingResourceException e) {
				template = message.getTemplate();
			}
		} else {
			template = message.getTemplate();
		}
		// Turns each "$n" placeholder, dropping any tag right after it, into the positional
		// specifier "%n$s"; e.g. "Saved $1 of $2<b>" with params ["3","5"] becomes "Saved %1$s of
		// %2$s" and then "Saved 3 of 5".
		return String.format(template.replaceAll("\\$(\\d+)(<.*?>)?", "%$1\\$s"), params.toArray());
	}

	private String formatList(MsgList message) {
		StringBuilder msg = new StringBuilder();
		ArrayOfMessage parameters = message.getParameters();
		if (parameters != null) {
			for (Message param : parameters.getMessage()) {
				// The separator goes only between items, so a single item gets none and no
				// parameters yield an empty string.
				if (msg.length() > 0) {
					msg.append(message.getSeparator());
				}
				msg.append(formatMessage(param));
			}
		}
		return msg.toString();
	}
}
