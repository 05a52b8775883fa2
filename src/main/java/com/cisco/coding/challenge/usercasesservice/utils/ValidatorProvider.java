/*
 * Shares one Bean Validation validator, built once from the default factory when the class loads,
 * with every caller that validates objects by hand.
 */
package com.cisco.coding.challenge.usercasesservice.utils;

import javax.validation.Validation;
import javax.validation.Validator;

public class ValidatorProvider {

    private static final Validator VALIDATOR =  Validation.buildDefaultValidatorFactory().getValidator();

    private ValidatorProvider() {
    }

    public static Validator getValidator() {
        return VALIDATOR;
    }
}
