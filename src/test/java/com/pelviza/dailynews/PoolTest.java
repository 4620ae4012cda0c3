package com.pelviza.dailynews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import h.b.a.r.k.a;
import h.b.a.r.k.d;

@RunWith(RobolectricTestRunner.class)
public class PoolTest {
    static class Item implements a.d {
        final d.b state = new d.b();

        @Override
        public d k() {
            return state;
        }
    }

    @Test
    public void takeFallsBackToTheFactoryAndReleaseAndTakeSetAndClearThePooledFlag() {
        Pools.Pool<Item> pool = a.a(1, Item::new);
        Item first = pool.acquire();
        assertFalse(first.state.a);
        assertTrue(pool.release(first));
        assertTrue(first.state.a);
        assertSame(first, pool.acquire());
        assertFalse(first.state.a);
        assertNotSame(first, pool.acquire());

        Item second = new Item();
        pool.release(first);
        assertFalse(pool.release(second));
        assertTrue(second.state.a);
    }
}
