// Stand-in for the company library's activity scope (ch.tcs.android): a Dagger scope annotation
// for objects that live as long as one activity's subcomponent.
package ch.tcs.android.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
