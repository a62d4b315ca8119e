/*
 * Start screen: inflates startpage and wires its start button to launch SampleActivity without
 * finishing this activity.
 */
package status.status.status.marwadi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The start page: its Start button opens SampleActivity. */
public class add_on_startpage_Activity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startpage);
		findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(add_on_startpage_Activity.this, SampleActivity.class));
			}
		});
	}
}
