/*
 * The two states a case can be in; AddCaseService puts every new case into OPEN.
 */
package com.cisco.coding.challenge.usercasesservice.domain.model;

public enum CaseStatus {
    OPEN,CLOSED
}
