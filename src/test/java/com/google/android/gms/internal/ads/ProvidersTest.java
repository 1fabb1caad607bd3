/*
 * Checks generated provider wiring by identity. Suppliers are passed as lambdas, and assertSame
 * requires the same objects to come back, not copies.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;

import java.util.concurrent.Executor;

public class ProvidersTest
{
    @Test
    public void l11BuildsANewLoaderFromItsProvidersOnEachCall()
    {
        e10 config = new e10();
        // Runnable::run runs each task on the calling thread and gives a distinct Executor
        // instance to compare.
        Executor executor = Runnable::run;
        fp0 settings = new fp0();
        l11 factory = new l11(() -> config, () -> (Context) null, () -> executor, () -> settings);
        k11 first = (k11) factory.a();
        assertSame(config, first.a);
        assertSame(executor, first.c);
        assertSame(settings, first.d);
        // A second a() call must give a different object, so the result is not cached.
        assertNotSame(first, factory.a());
    }

    @Test
    public void o00GivesItsProvidersValue()
    {
        Object value = new Object();
        assertSame(value, new o00(() -> () -> value).a());
    }

    @Test
    public void oo0PicksTheFirstProviderForOneAndTheSecondOtherwise()
    {
        x51<ho0, nn1, p21> first = new x51<>();
        x51<ho0, nn1, o21> second = new x51<>();
        y51<x51<ho0, nn1, p21>> firstProvider = new y51<>(() -> first);
        y51<x51<ho0, nn1, o21>> secondProvider = new y51<>(() -> second);
        assertSame(first, new oo0(firstProvider, secondProvider, new q70(new wm1(1))).a());
        assertSame(second, new oo0(firstProvider, secondProvider, new q70(new wm1(2))).a());
        // Built with 0 instead of 1 or 2, the call is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new oo0(firstProvider, secondProvider, new q70(new wm1(0))).a());
    }
}
