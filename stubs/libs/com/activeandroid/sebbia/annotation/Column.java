// Stand-in for the ActiveAndroid (sebbia fork) ORM, which no registry serves: the column annotation its models carry.
package com.activeandroid.sebbia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction { ROLLBACK, ABORT, FAIL, IGNORE, REPLACE }

    enum ForeignKeyAction { SET_NULL, SET_DEFAULT, CASCADE, RESTRICT, NO_ACTION }

    String name() default "";

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;

    String[] uniqueGroups() default {};

    ConflictAction[] onUniqueConflicts() default {};

    boolean index() default false;

    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;
}
