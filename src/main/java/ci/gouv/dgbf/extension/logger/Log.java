package ci.gouv.dgbf.extension.logger;

import jakarta.json.bind.JsonbBuilder;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;
import lombok.experimental.FieldDefaults;

/**
 * Fluent setters return this, so Logger can build a Log in one chained expression.
 * Public fields let JSON-B render the log in toString.
 */
@Getter @Setter @Accessors(fluent = true) @FieldDefaults(level = AccessLevel.PUBLIC)
public class Log implements Serializable {

	String environmentIdentifier;
	String processIdentifier;
	String sessionIdentifier;
	String levelIdentifier;
	String userIdentifier;
	String message;
	Boolean blockable;
	
	@Override
	public String toString() {
		return JsonbBuilder.create().toJson(this);
	}
}
