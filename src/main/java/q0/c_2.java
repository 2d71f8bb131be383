package q0;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class c_2 extends CursorAdapter {
   public int t;
   public int s;
   public LayoutInflater u;


   @Deprecated
   public c_2(Context context, int layout, Cursor c, boolean autoRequery) {
      super(context, c, autoRequery);
      // t and s hold the same layout id, so g and h inflate the same view.
      this.t=layout;
      this.s=layout;
      this.u=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   }

   @Override
   public View newView(Context context, Cursor cursor, ViewGroup parent) {
      // Passing false uses the parent's layout params without attaching the view to the parent.
      return u.inflate(t, parent, false);
   }

   @Override
   public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
      return u.inflate(s, parent, false);
   }

}
