/*
 * Lets a request record check its own bean-validation annotations on demand: validate runs the
 * shared validator on this instance and throws ConstraintViolationException listing every
 * violation, or returns normally when there are none.
 */
package com.cisco.coding.challenge.usercasesservice.api.model;

import com.cisco.coding.challenge.usercasesservice.utils.ValidatorProvider;

import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.ConstraintViolationException;

public interface Validatable {

    default void validate() {
        final Set<ConstraintViolation<Validatable>>
                violations = ValidatorProvider.getValidator().validate(this);

        if (!violations.isEmpty()) {
            throw new ConstraintViolationException(violations);
        }
    }

}
