package com.meltevia.itpmdkrepo.web.model.expression;

import java.util.List;

/// Entry of a condition as read from json or XML, holding the attributes of both kinds: an
/// "expression" (comparison of lhs and rhs, or a field or value by itself) and a "group" (a list of
/// entries joined by its matchType). Expression and ExpressionGroup take their attributes from it.
public class ExpressionEntry {

    /// "expression" or "group".
    private String type;

    boolean negate;
    String comparisonType;
    String operator;
    String value;
    Expression lhs;
    Expression rhs;
    String matchType;
    List<ExpressionEntry> expressions;

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    /// The field name or constant of an expression that compares nothing.
    public void setValue(String value) { this.value = value; }

    /// Only a group holds expressions.
    public void addExpression(ExpressionEntry expression) { }

}
