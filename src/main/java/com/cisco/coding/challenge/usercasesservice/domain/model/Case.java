/*
 * Domain case built through the Lombok builder. The id and the notes list reference are final
 * after building. User, title, description, severity and status change through fluent update
 * methods, each setting one field and returning this instance so calls can be chained.
 */
package com.cisco.coding.challenge.usercasesservice.domain.model;

import static lombok.AccessLevel.PRIVATE;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.FieldDefaults;
import lombok.experimental.NonFinal;

@Getter
@Builder
@AllArgsConstructor(access = PRIVATE)
@FieldDefaults(makeFinal = true, level = PRIVATE)
public class Case {

    Integer id;
    List<Note> notes;
    @NonFinal
    User user;

    @NonFinal
    String title;
    @NonFinal
    String description;
    @NonFinal
    Integer severity;
    @NonFinal
    CaseStatus status;

    public Case updateTitle(final String title) {
        this.title = title;
        return this;
    }

    public Case updateDescription(final String description) {
        this.description = description;
        return this;
    }

    /**
     * The int argument is boxed into the Integer field, so this method can never set severity back
     * to null.
     */
    public Case updateSeverity(final int severity) {
        this.severity = severity;
        return this;
    }

    public Case updateStatus(final CaseStatus status) {
        this.status = status;
        return this;
    }

    public Case assignUser(final User user) {
        this.user = user;
        return this;
    }

}
